package model;

/**
 * One "more apps" entry of the data file's json_apps_ads ("package,iconPath" entries joined by
 * ",,"): the icon path under play-lh.googleusercontent.com and the app's package.
 */
public final class AppInfo {
    public final String iconPath;
    public final String packageName;

    public AppInfo(String iconPath, String packageName) {
        this.iconPath = iconPath;
        this.packageName = packageName;
    }
}
