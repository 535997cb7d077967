/*
 * Under Robolectric, checks that the resource IDs of the app and of two library R classes resolve
 * to matching names, that the AdsAttrs styleable reads only the attributes supplied, and that the
 * manifest's application entry points at the app's resources. All three tests share one
 * application context.
 */
package com.telrelor.elite.desert.war.sniper.shooter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfTheAppAndBothLibrariesResolvesToItsOwnTypeAndName() throws Exception {
        Resources res = context.getResources();
        for (Class<?> r : new Class<?>[] {
                R.class, com.google.android.gms.gass.R.class, com.unity3d.ads.R.class }) {
            // Each nested class, such as attr or string, holds public static fields whose values
            // are resource IDs.
            for (Class<?> type : r.getClasses()) {
                for (Field f : type.getFields()) {
                    // The styleable class mixes int[] attribute arrays with int index fields such
                    // as AdsAttrs_adSize. Every array must equal the three ad attributes in that
                    // order, and index fields are skipped because they are positions, not IDs.
                    if (type.getSimpleName().equals("styleable")) {
                        if (f.getType() == int[].class) {
                            assertArrayEquals(new int[] { R.attr.adSize, R.attr.adSizes, R.attr.adUnitId },
                                    (int[]) f.get(null));
                        }
                        continue;
                    }
                    int id = f.getInt(null);
                    // Library IDs are also expected to resolve under the app's own package name.
                    assertEquals(context.getPackageName(), res.getResourcePackageName(id));
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    // Both sides swap underscores for dots, so an entry whose name contains dots
                    // still matches its Java field name.
                    assertEquals(f.getName().replace('_', '.'), res.getResourceEntryName(id).replace('_', '.'));
                }
            }
        }
    }

    @Test
    public void adsAttrsReadsGivenAttributesAndLeavesOutTheRest() {
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adUnitId, "unit-1")
                .build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit-1", a.getString(R.styleable.AdsAttrs_adUnitId));
        // adSizes was not in the attribute set, so no value is present.
        assertFalse(a.hasValue(R.styleable.AdsAttrs_adSizes));
        a.recycle();
    }

    @Test
    public void manifestPointsAtTheAppsResources() throws Exception {
        ApplicationInfo app = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
        // The meta-data value must equal the integer resource it refers to.
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version),
                app.metaData.getInt("com.google.android.gms.version"));
    }
}
