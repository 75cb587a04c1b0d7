// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, a sign-in service that is not
// rebuilt here): the result of a successful FirebaseAuth.signInWithCredential.
package com.google.firebase.auth

interface AuthResult
