package ru.pelraro.portal.services.config.provider;

import ru.pelraro.portal.resources.ResourceProvider;

public class ClientHandleFactory {
    /**
     * Сингелтон метод создающий обработчик клиента
     * @param resourceManager Менеджер ресурсов в приложении
     * @return Экземпляр
     */
    public static synchronized ClientHandle getInstance(ResourceProvider resourceManager) {
        if(null == instance) {
            instance = new ClientHandleImpl(resourceManager);
        }

        return instance;
    }

    private static ClientHandle instance;

}
