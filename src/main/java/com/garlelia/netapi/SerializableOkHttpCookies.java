/*
 * Makes an OkHttp cookie serializable by writing its attributes by hand, since both fields are
 * transient and default serialization stores nothing for them. After reading, the rebuilt cookie
 * sits in clientCookies. getCookies prefers it over the constructor's cookie, so one accessor
 * serves both freshly wrapped and restored instances.
 */
package com.garlelia.netapi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableOkHttpCookies implements Serializable {
    private transient final okhttp3.Cookie cookies;
    private transient okhttp3.Cookie clientCookies;

    public SerializableOkHttpCookies(okhttp3.Cookie cookies) {
        this.cookies = cookies;
    }

    public okhttp3.Cookie getCookies() {
        okhttp3.Cookie returnCookies = this.cookies;

        if (clientCookies != null) {
            returnCookies = clientCookies;
        }

        return returnCookies;
    }

    /**
     * The write order is the stream format: name, value, expiresAt, domain, path, then four flags.
     * readObject must consume exactly the same sequence.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        okhttp3.Cookie.Builder builder = new okhttp3.Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);

        // hostOnly chooses between hostOnlyDomain and domain, so a cookie restored for a single
        // host does not widen to subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        // secure and httpOnly have no-argument builder setters, so each is applied only when its
        // flag is true.
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        clientCookies = builder.build();
    }
}
