package ru.pelraro.portal.services.config.provider.model;

/**
 * The four texts of a permission settings dialog, read through AdParamsProviderImpl.
 */
public interface SearchConfig {
    String getTitle();

    String getMessage();

    String getOkButtonText();

    String getCancelButtonText();
}
