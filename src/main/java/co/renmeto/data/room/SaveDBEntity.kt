/*
 * Runs saveToDB, updateLastEntityUpdate, then removeDeleted, in that order, while each subclass
 * instance is being constructed.
 */
package co.renmeto.data.room

abstract class SaveDBEntity {
    init {
        saveToDB()
        updateLastEntityUpdate()
        removeDeleted()
    }

    abstract fun saveToDB()
    abstract fun updateLastEntityUpdate()
    abstract fun removeDeleted()

}
