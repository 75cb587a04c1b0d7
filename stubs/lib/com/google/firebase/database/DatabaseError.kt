// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served): the
// reason a listener was cancelled. The in-memory database never cancels one, so none is made.
package com.google.firebase.database

class DatabaseError private constructor(val message: String)
