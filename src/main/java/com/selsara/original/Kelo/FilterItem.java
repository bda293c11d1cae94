/*
 * FilterManager builds these entries and BlendFragment reads them. The title fills the filter
 * spinner, the type decides whether curves are applied, and FilterfileRaw is the raw .acv resource
 * that readCurves parses.
 */
package com.selsara.original.Kelo;

import com.selsara.original.Chood.FilterType;

/**
 * Filter entry holding a title, a FilterType, a degree and a raw resource id. All are set once in
 * the constructor and exposed only through getters.
 */
public class FilterItem {
    private FilterType type;
    private int FilterfileRaw;
    private int degree;
    private String title;

    public FilterItem(String title, FilterType type, int degree, int filterfile) {
        this.type = type;
        this.degree = degree;
        this.title = title;
        this.FilterfileRaw = filterfile;
    }

    /**
     * The NORMAL entry still holds a resource id, but BlendFragment.ApplyFilter does not open it,
     * because NORMAL skips the curves.
     */
    public int getFilterfileRaw() {
        return FilterfileRaw;
    }


    public FilterType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getDegree() {
        return degree;
    }
}
