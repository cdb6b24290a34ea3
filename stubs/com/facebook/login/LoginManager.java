// Stand-in for Facebook Login: sign-in services are not rebuilt, so no Facebook account is ever
// signed in and logging out has nothing to clear.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
