/*
 * Captures device and build facts once, at construction, for reading through getters. Model and OS
 * release come from android.os.Build, and the SDK version is a fixed string. The time-zone offset
 * is formatted once, so a later zone change is not reflected; only getLocale is read fresh on each
 * call.
 */
package ru.pelraro.portal.services.network;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfo {
    private final String model;
    private final String manufacturer;
    private final String platform;
    private final String osVersion;
    private final String sdkVersion;
    private final String timeZoneOffset;
    private final ServiceContext playServicesVersionProvider;

    /**
     * Конструктор
     * @param googlePlayServicesVersionProvider Версия Google Play Service
     * @see ServiceContext
     */
    public DeviceInfo(ServiceContext googlePlayServicesVersionProvider) {
        super();
        this.playServicesVersionProvider = googlePlayServicesVersionProvider;
        String modelVal = Build.MODEL;
        this.model = modelVal;
        String manufacturerVal = Build.MANUFACTURER;
        this.manufacturer = manufacturerVal;
        this.platform = "Android";
        String osVersionVal = Build.VERSION.RELEASE;
        this.osVersion = osVersionVal;
        this.sdkVersion = "1.16.1";
        this.timeZoneOffset = this.formatTimeZoneOffset();
    }

    public final String getModel() {
        return this.model;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getTimeZoneOffset() {
        return this.timeZoneOffset;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getLocale() {
        String locale = Locale.getDefault().toString();
        return locale;
    }

    private final String formatTimeZoneOffset() {
        // The calendar's GMT zone only affects which instant is taken; SimpleDateFormat formats in
        // the device's default zone, so the offset is the device's own. In Moscow "Z" gives
        // "+0300", and the result is "GMT+0300".
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date date = calendar.getTime();
        return "GMT" + (new SimpleDateFormat("Z", Locale.getDefault())).format(date);
    }

}
