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

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.a());
        out.writeObject(cookies.b());
        out.writeLong(cookies.d());
        out.writeObject(cookies.f());
        out.writeObject(cookies.g());
        out.writeBoolean(cookies.i());
        out.writeBoolean(cookies.h());
        out.writeBoolean(cookies.e());
        out.writeBoolean(cookies.c());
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
                .a(name)
                .b(value)
                .expiresAt(expiresAt);

        builder = hostOnly ? builder.d(domain) : builder.c(domain);
        builder = builder.e(path);
        builder = secure ? builder.a() : builder;
        builder = httpOnly ? builder.b() : builder;

        clientCookies = builder.c();
    }
}
