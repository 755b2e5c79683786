/*
 * Lazily created singleton that hands out Retrofit service implementations, caching each one in
 * ApiClient's serviceCache under the interface's fully qualified class name.
 */
package app.net;

import app.log.Logger;

/**
 * 单例模式
 */
public class ServiceLocator {

    //单例模式
    public static volatile ServiceLocator instance;

    /**
     * Double-checked locking; volatile on instance lets other threads see the fully built object.
     */
    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    /**
     * 创建Service并缓存，避免多次创建Service
     */
    public <SERVICE> SERVICE getService(Class<SERVICE> serviceClass) {
        ApiClient apiClient = ApiClient.getInstance();
        SERVICE serviceObject;
        // A repeat request for the same interface returns the cached object instead of creating
        // another one.
        if (apiClient.serviceCache.containsKey(serviceClass.getName())) {
            Logger.info("className:" + serviceClass.getName() + ";service取自缓存");
            serviceObject = (SERVICE) apiClient.serviceCache.get(serviceClass.getName());
        } else {
            serviceObject = ApiClient.getRetrofit().create(serviceClass);
            apiClient.serviceCache.put(serviceClass.getName(), serviceObject);
        }
        return serviceObject;
    }
}
