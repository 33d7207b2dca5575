/*
 * as(type) builds a dynamic proxy for one interface. Each call to it appends the method name and
 * first argument to calls and returns null. Object methods are answered locally, so proxies can
 * still be compared and hashed.
 */
package in.wellazo.testing;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for a receiver interface that no class of this part implements (the screens of the
 * larger app hand those in): records each call as "method(arg)".
 */
public final class Recorder {
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    @SuppressWarnings("unchecked")
    public <T> T as(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // equals is identity, hashCode is always 0, and toString is "Recorder".
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "Recorder";
            }
            calls.add(method.getName() + (args == null ? "()" : "(" + args[0] + ")"));
            // Every method gets null back, so a method with a primitive return type throws when
            // the result is unboxed.
            return null;
        });
    }
}
