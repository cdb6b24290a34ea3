// Stand-in for AndroidX Credential Manager's exceptions (see androidx.credentials.CredentialManager).
package androidx.credentials.exceptions

abstract class GetCredentialException(message: String?) : Exception(message)

class NoCredentialException(message: String?) : GetCredentialException(message)
