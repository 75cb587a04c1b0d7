// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not on the classpath: the
// served firebase-common 20.0.0 has no ktx package): the object that Firebase's Kotlin extensions,
// here Firebase.database, hang on.
package com.google.firebase.ktx

object Firebase
