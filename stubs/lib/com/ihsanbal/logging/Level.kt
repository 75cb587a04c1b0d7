// Stand-in for com.ihsanbal.logging.Level (LoggingInterceptor library, not served by Maven Central):
// how much of each call LoggingInterceptor logs.
package com.ihsanbal.logging

enum class Level { NONE, BASIC, HEADERS, BODY }
