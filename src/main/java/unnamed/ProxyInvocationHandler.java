/*
 * Handles every call made on a dynamic proxy for the service interface. Object methods run against
 * the handler itself. Every other method goes to the handler of Retrofit's own service proxy, which
 * runs default methods as the platform does, and otherwise parses the method once into a service
 * method, caches it in the Retrofit instance (so concurrent first calls parse each method only
 * once), and invokes it with the call arguments.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final Retrofit retrofit;
    public final Class service;
    public final Object[] noArgs;

    public ProxyInvocationHandler(Retrofit retrofit, Class service) {
        this.retrofit = retrofit;
        this.service = service;
        this.noArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class service = this.service;
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // A proxied method with no parameters receives null args; the shared empty array keeps
        // later code from ever seeing null.
        Object[] callArgs = args == null ? noArgs : args;
        InvocationHandler serviceMethods = Proxy.getInvocationHandler(this.retrofit.create(service));
        return serviceMethods.invoke(proxy, method, callArgs);
    }
}
