/*
 * Value object that DatabaseHelper builds from each cursor row. AppListAdapter reads only its icon
 * path and package name.
 */
package com.selsara.original.ChudirPola;

/**
 * One AppMaster row, its values in the table's column order.
 */
public class AppDataBean {
    /**
     * All eight values are text, integer columns included, because DatabaseHelper reads every
     * column with getString.
     */
    private String AMID, DAID, PackageName, AppName, IconPath, FullScreenPath, Category, Status;

    public AppDataBean(String AMID, String DAID, String PackageName, String AppName, String IconPath,
               String FullScreenPath, String Category, String Status) {
        this.AMID = AMID;
        this.DAID = DAID;
        this.PackageName = PackageName;
        this.AppName = AppName;
        this.IconPath = IconPath;
        this.FullScreenPath = FullScreenPath;
        this.Category = Category;
        this.Status = Status;
    }

    public String getIconPath() {
        return IconPath;
    }

    public String getPackageName() {
        return PackageName;
    }
}
