package ru.pelraro.portal.ui.main.widgets.delegated.horoscope;

import c.d.b.j;
import c.d.b.q;

import ru.pelraro.portal.ui.navigation.Navigator;

public final class NavigatorProvider extends j implements c.d.a.a_2 {
    /**
     * Only stores its arguments. Nothing is resolved until a() runs.
     */
    public NavigatorProvider(org.koin.g.a_2 component, String name, org.koin.b.f.b_2 qualifier, c.d.a.a_2 parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object a() {
        org.koin.b.b_2 koin = this.component.getKoin();
        String name = this.name;
        org.koin.b.f.b_2 qualifier = this.qualifier;
        c.d.a.a_2 parameters = this.parameters;
        return koin.a().a(new org.koin.b.b.d_2(name, q.a(Navigator.class), qualifier, parameters));
    }

    final org.koin.g.a_2 component;
    final String name;
    final org.koin.b.f.b_2 qualifier;
    final c.d.a.a_2 parameters;
}
