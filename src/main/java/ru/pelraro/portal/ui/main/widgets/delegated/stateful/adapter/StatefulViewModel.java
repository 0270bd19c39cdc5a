package ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter;

import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableViewModel;

/**
 * Adds nothing to LoadableViewModel; serves as the holders' type bound.
 */
public class StatefulViewModel<WIDGET_DATA> extends LoadableViewModel<WIDGET_DATA> {
}
