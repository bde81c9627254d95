/*
 * Stand-in for Google Sign-In (a service these machines lack), written for this project with only
 * the members the sign-in module calls. See GoogleSignIn.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the scopes, the token requests and the web client id that a sign-in asks for. The builder
 * starts empty or from existing options, and refuses a second client id that differs from the
 * first.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().requestScope(new Scope("openid")).requestScope(new Scope("profile")).build();
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new Builder().requestScope(new Scope("https://www.googleapis.com/auth/games_lite")).build();

    final Set<Scope> scopes;
    final boolean idTokenRequested;
    final boolean serverAuthCodeRequested;
    final String serverClientId;

    private GoogleSignInOptions(Builder builder) {
        this.scopes = new LinkedHashSet<>(builder.scopes);
        this.idTokenRequested = builder.idTokenRequested;
        this.serverAuthCodeRequested = builder.serverAuthCodeRequested;
        this.serverClientId = builder.serverClientId;
    }

    public Scope[] getScopeArray() {
        return scopes.toArray(new Scope[0]);
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private boolean idTokenRequested;
        private boolean serverAuthCodeRequested;
        private String serverClientId;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            idTokenRequested = options.idTokenRequested;
            serverAuthCodeRequested = options.serverAuthCodeRequested;
            serverClientId = options.serverClientId;
        }

        /**
         * In this stub requestScope is package-private and takes a single scope. The Play services
         * builder has it public and takes one or more scopes.
         */
        Builder requestScope(Scope scope) {
            scopes.add(scope);
            return this;
        }

        public Builder requestEmail() {
            return requestScope(new Scope("email"));
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenRequested = true;
            return serverClient(serverClientId);
        }

        public Builder requestServerAuthCode(String serverClientId) {
            serverAuthCodeRequested = true;
            return serverClient(serverClientId);
        }

        private Builder serverClient(String id) {
            if (id == null || id.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (serverClientId != null && !serverClientId.equals(id)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            serverClientId = id;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
