// Stand-in for AndroidX Credential Manager (sign-in service; no device accounts here): the
// requests build as in the library, and getCredential finds no account.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
        throw NoCredentialException("No credentials available")

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {}
    }
}

abstract class CredentialOption

class GetCredentialRequest private constructor(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = ArrayList<CredentialOption>()
        fun addCredentialOption(option: CredentialOption) = apply { options += option }
        fun build() = GetCredentialRequest(options)
    }
}

open class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

class GetCredentialResponse(val credential: Credential)
