package app.chat

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * La caché local, con cada fila de datos cifrada por CipherUtil: la lista de chats por cuenta,
 * los últimos mensajes de cada chat, la cola de envío y los títulos de los chats.
 */
class ChatDbHelper(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
) : SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE chats (cuenta TEXT NOT NULL, archivados TEXT NOT NULL, datos TEXT, PRIMARY KEY (cuenta, archivados))")
        db.execSQL("CREATE TABLE mensajes (cuenta TEXT NOT NULL, chat TEXT NOT NULL, uuid TEXT NOT NULL, id INTEGER, datos TEXT, PRIMARY KEY (cuenta, uuid))")
        db.execSQL("CREATE TABLE pendientes (id TEXT PRIMARY KEY, cuenta TEXT NOT NULL, chat TEXT, datos TEXT, creado INTEGER)")
        db.execSQL("CREATE TABLE titulos (cuenta TEXT NOT NULL, chat TEXT NOT NULL, titulo TEXT, PRIMARY KEY (cuenta, chat))")
    }

    /** La caché se puede rehacer: al cambiar de versión se borra y se crea de nuevo. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        for (tabla in listOf("chats", "mensajes", "pendientes", "titulos")) db.execSQL("DROP TABLE IF EXISTS $tabla")
        onCreate(db)
    }
}
