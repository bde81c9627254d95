/*
 * Handles every call made on a dynamic proxy for the service interface. Object methods run against
 * the handler itself, and methods that the platform object ni4.b claims are delegated to it. Every
 * other method is parsed once into a uf5, cached in retrofit.a, and then invoked with the call
 * arguments. While one thread is parsing, the cache holds a temporary lock object instead of a
 * uf5, so concurrent first calls parse each method only once.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final k15 retrofit;
    public final Class service;
    public final Object[] noArgs;

    public ProxyInvocationHandler(k15 retrofit, Class service) {
        this.retrofit = retrofit;
        this.service = service;
        this.noArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class service = this.service;
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // A proxied method with no parameters receives null args; the shared empty array keeps
        // later code from ever seeing null.
        Object[] callArgs = args == null ? noArgs : args;
        kr2 platform = ni4.b;
        if (platform.e(method)) {
            return platform.d(method, service, proxy, callArgs);
        }
        k15 retrofit = this.retrofit;
        while (true) {
            Object found = retrofit.a.get(method);
            uf5 cached;
            resolved: {
                if (found instanceof uf5) {
                    cached = (uf5) found;
                } else {
                    if (found == null) {
                        // Placeholder lock so that only one thread parses the method.
                        Object lock = new Object();
                        // The lock stays held for the whole parse, so threads that found this lock
                        // in the map block at synchronized(found) below until the uf5 is stored or
                        // the entry is removed.
                        synchronized (lock) {
                            found = retrofit.a.putIfAbsent(method, lock);
                            if (found == null) {
                                try {
                                    cached = uf5.a(retrofit, service, method);
                                } catch (Throwable e) {
                                    // Removing the placeholder on failure lets a later call retry
                                    // the parse instead of waiting on a lock that will never be
                                    // replaced.
                                    retrofit.a.remove(method);
                                    throw e;
                                }
                                retrofit.a.put(method, cached);
                                break resolved;
                            }
                        }
                    }
                    synchronized (found) {
                        Object current = retrofit.a.get(method);
                        // A null entry means the parsing thread failed and removed its lock, so
                        // the loop starts over and this thread may parse the method itself.
                        if (current == null) {
                            continue;
                        }
                        cached = (uf5) current;
                    }
                }
            }
            nq2 invoker = (nq2) cached;
            return invoker.b(new f84(invoker.a, proxy, callArgs, invoker.b, invoker.c), callArgs);
        }
    }
}
