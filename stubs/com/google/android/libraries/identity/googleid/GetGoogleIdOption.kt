// Stand-in for Google's "Sign in with Google" option and token for Credential Manager (sign-in
// service; see androidx.credentials.CredentialManager, which offers no account).
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

class GetGoogleIdOption private constructor() : CredentialOption() {
    class Builder {
        fun setFilterByAuthorizedAccounts(filter: Boolean) = this
        fun setServerClientId(serverClientId: String) = this
        fun setAutoSelectEnabled(autoSelect: Boolean) = this
        fun setNonce(nonce: String?) = this
        fun build() = GetGoogleIdOption()
    }
}

class GoogleIdTokenCredential private constructor(val idToken: String) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential =
            GoogleIdTokenCredential(data.getString("id_token") ?: throw GoogleIdTokenParsingException())
    }
}

class GoogleIdTokenParsingException : Exception()
