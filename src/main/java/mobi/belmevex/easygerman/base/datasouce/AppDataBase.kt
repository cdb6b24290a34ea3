/*
 * Declares an abstract Room database base class with an empty companion object.
 */
package mobi.belmevex.easygerman.base.datasouce

import androidx.room.RoomDatabase

abstract class AppDataBase : RoomDatabase() {

    companion object
}
