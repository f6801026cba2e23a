// Stand-in for the youth banner library's OnBannerListener (com.youth.banner.listener), which no
// registry serves: told the position of the banner image that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
