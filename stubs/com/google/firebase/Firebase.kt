// Stand-in for Firebase's Kotlin entry point (com.google.firebase.Firebase): Firebase needs a
// configured project and Google Play services, which this app has neither of.
package com.google.firebase

object Firebase
