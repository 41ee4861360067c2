// Stand-in for Huawei Mobile Services, which no registry here serves: it keeps the application
// that it is handed, its one member that the app calls.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
