// Stand-in for the youth banner library's Transformer (com.youth.banner), which no registry
// serves: the page animation a Banner uses while it turns pages.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer implements ViewPager.PageTransformer {
    /** The plain slide of a ViewPager. */
    public static final Transformer Default = new Transformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
