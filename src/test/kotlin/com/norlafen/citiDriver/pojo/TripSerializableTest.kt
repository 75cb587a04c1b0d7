package com.norlafen.citiDriver.pojo

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** A trip as the server sends it, handed on as a Serializable argument (TripFragment, TripDetailsFragment). */
class TripSerializableTest {

    @Test
    fun tripWithRefusingDriversIsSerializable() {
        val trip = Gson().fromJson("""{"id":7,"refusers_drivers":[{"id":3,"name":"Per"}]}""", Trip::class.java)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(trip) }.toByteArray()
        val back = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as Trip
        assertEquals(listOf(Driver(id = 3, name = "Per")), back.refusersDrivers)
    }
}
