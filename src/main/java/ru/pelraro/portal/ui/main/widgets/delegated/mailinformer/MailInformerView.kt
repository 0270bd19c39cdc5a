package ru.pelraro.portal.ui.main.widgets.delegated.mailinformer

import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model.MailInformerItemDelegate

/**
 * The carousel item of the mail informer.
 */
typealias MailInformerView = MailInformerItemDelegate
