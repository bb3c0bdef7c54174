/*
 * A factory interface whose one method returns a BannerHolder for a banner page.
 */
package com.sylavel.pdl.widget.banner.holder;

public interface HolderCreator<T extends BannerHolder> {
    BannerHolder createHolder();
}
