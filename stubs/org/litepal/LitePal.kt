// Stand-in for LitePal: maps simple classes to tables of one SQLite database by reflection.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.litepal.crud.LitePalSupport
import org.litepal.crud.async.FindMultiExecutor

object LitePal {
    private var helper: SQLiteOpenHelper? = null
    private val tables = mutableSetOf<String>()

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        tables.clear()
        helper?.close()
        // The database name and version are fixed here, while LitePal takes them from litepal.xml.
        helper = object : SQLiteOpenHelper(context.applicationContext, "litepal.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    @JvmStatic
    @Synchronized
    fun <T> findAll(modelClass: Class<T>): List<T> {
        val fields = fields(modelClass)
        return db(modelClass).rawQuery("SELECT * FROM ${table(modelClass)}", null).use { c ->
            val list = ArrayList<T>()
            while (c.moveToNext()) {
                val row = modelClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                for (f in fields) {
                    val i = c.getColumnIndex(f.name)
                    if (i < 0 || c.isNull(i)) continue
                    f.set(row, when (typeName(f)) {
                        "String" -> c.getString(i)
                        "Integer" -> c.getInt(i)
                        "Long" -> c.getLong(i)
                        "Boolean" -> c.getInt(i) != 0
                        "Float" -> c.getFloat(i)
                        else -> c.getDouble(i)
                    })
                }
                list.add(row)
            }
            list
        }
    }

    @JvmStatic
    fun <T> findAllAsync(modelClass: Class<T>): FindMultiExecutor<T> = FindMultiExecutor { findAll(modelClass) }

    @Synchronized
    internal fun insert(row: Any): Boolean {
        val values = ContentValues()
        for (f in fields(row.javaClass)) {
            when (val v = f.get(row)) {
                null -> values.putNull(f.name)
                is String -> values.put(f.name, v)
                is Int -> values.put(f.name, v)
                is Long -> values.put(f.name, v)
                is Boolean -> values.put(f.name, if (v) 1 else 0)
                is Float -> values.put(f.name, v)
                is Double -> values.put(f.name, v)
            }
        }
        return db(row.javaClass).insert(table(row.javaClass), null, values) != -1L
    }

    private fun db(c: Class<*>): SQLiteDatabase {
        val db = checkNotNull(helper) { "LitePal.initialize() not called" }.writableDatabase
        if (tables.add(c.name)) {
            val columns = fields(c).joinToString("") { ", ${it.name} " + sqlType(it) }
            // CREATE TABLE IF NOT EXISTS never changes an existing table, so a field added later
            // gets no column and findAll leaves it unset. LitePal upgrades the tables when the
            // version in litepal.xml rises.
            db.execSQL("CREATE TABLE IF NOT EXISTS ${table(c)} (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
        return db
    }

    private fun table(c: Class<*>) = "\"${c.simpleName}\""

    private fun typeName(f: Field): String = f.type.kotlin.javaObjectType.simpleName

    private fun sqlType(f: Field): String? = when (typeName(f)) {
        "String" -> "TEXT"
        "Integer", "Long", "Boolean" -> "INTEGER"
        "Float", "Double" -> "REAL"
        else -> null
    }

    private fun fields(c: Class<*>): List<Field> =
        generateSequence<Class<*>>(c) { it.superclass }
            .takeWhile { it != LitePalSupport::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter {
                // A field named id is never read or written here, while LitePal fills it from the
                // row's primary key.
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic &&
                    !it.name.equals("id", true) && sqlType(it) != null
            }
            .onEach { it.isAccessible = true }
            .toList()
}
