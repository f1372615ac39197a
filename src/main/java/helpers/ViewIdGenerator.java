/*
 * Supplies ids for views built in code. Each call returns an id that the platform generator has
 * not handed out before.
 */
package helpers;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link android.view.View#generateViewId()}
 * Android原生使用findViewById时，需要传入View的Id。该类的目的是生成View Id
 */
public class ViewIdGenerator {

    public static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    /**
     * Ids come from View.generateViewId, so they avoid aapt resource ids.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
