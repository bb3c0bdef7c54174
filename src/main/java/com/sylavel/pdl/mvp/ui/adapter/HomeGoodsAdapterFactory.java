/*
 * Dagger factory for HomeGoodsAdapter. get delegates to provide, which constructs a new adapter
 * and passes it through the members injector before returning it, so every request produces a
 * separate injected instance.
 */
package com.sylavel.pdl.mvp.ui.adapter;

public final class HomeGoodsAdapterFactory implements dagger.internal.Factory<HomeGoodsAdapter> {
    private final dagger.MembersInjector<HomeGoodsAdapter> membersInjector;

    @Override
    public HomeGoodsAdapter get() {
        return provide();
    }

    public HomeGoodsAdapterFactory(dagger.MembersInjector<HomeGoodsAdapter> membersInjector){
        // This check runs only with Java assertions enabled; without them a null injector is
        // accepted.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public HomeGoodsAdapter provide() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new HomeGoodsAdapter());
    }

    public static dagger.internal.Factory<HomeGoodsAdapter> create(dagger.MembersInjector<HomeGoodsAdapter> membersInjector) {
        return new HomeGoodsAdapterFactory(membersInjector);
    }
}
