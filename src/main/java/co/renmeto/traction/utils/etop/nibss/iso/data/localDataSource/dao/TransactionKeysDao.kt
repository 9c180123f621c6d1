package co.renmeto.traction.utils.etop.nibss.iso.data.localDataSource.dao

import co.valnovia.iso8583nibsslib.data.localDataSource.dao.BaseDao
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys

interface TransactionKeysDao : BaseDao<TransactionKeys> {

    /**
     * Return type is non-null, so callers do no null check.
     */
    fun getTransactionKeys(): TransactionKeys
}
