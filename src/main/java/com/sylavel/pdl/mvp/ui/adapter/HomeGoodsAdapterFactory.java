package com.sylavel.pdl.mvp.ui.adapter;

/**
 * Injection factory that builds a HomeGoodsAdapter and passes it through the members injector.
 */
public final class HomeGoodsAdapterFactory implements a.a.a_2 {
    private final a.a_2<HomeGoodsAdapter> membersInjector;

    @Override
    public Object b() {
        return provide();
    }

    public HomeGoodsAdapterFactory(a.a_2<HomeGoodsAdapter> membersInjector){
        // This is checked only when assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public HomeGoodsAdapter provide() {
        return a.a.b_2.a(
                membersInjector, new HomeGoodsAdapter());
    }

    public static a.a.a_2<HomeGoodsAdapter> create(a.a_2<HomeGoodsAdapter> membersInjector) {
        return new HomeGoodsAdapterFactory(membersInjector);
    }
}
