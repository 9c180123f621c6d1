package co.renmeto.traction.utils.etop.nibss.iso.data.localDataSource.dao

import co.valnovia.iso8583nibsslib.data.localDataSource.dao.BaseDao
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys

interface TransactionKeysDao : BaseDao<TransactionKeys> {

    /**
     * Null until a key exchange has saved the key set under id 1.
     */
    fun getTransactionKeys(): TransactionKeys?
}
