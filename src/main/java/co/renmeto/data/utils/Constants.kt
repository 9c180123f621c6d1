package co.renmeto.data.utils

object Constants {
    /**
     * Raw type values; the FORMATTED_ constants below are their display labels.
     */
    const val TRANSFER_FEE = "TransferFee"
    const val TRACTION_FEE = "TractionFee"
    const val TRACTION = "Traction"
    const val WALLET_TO_BANK = "WalletToBank"
    const val WALLET_TO_WALLET = "WalletToWallet"
    const val FORMATTED_WALLET_TO_WALLET = "Wallet To Wallet"
    const val FORMATTED_WALLET_TO_BANK = "Transfer"
    const val FORMATTED_TRANSFER_FEE = "Transfer Fee"

    /**
     * NEW is lowercase while READ is uppercase, so compare these with exact case.
     */
    const val NEW = "new"
    const val READ = "READ"

    const val ACCOUNT = "ACCOUNT"

    const val ME = "me"

    /** Intent extra and argument key of the invoice id handed between invoice screens. */
    const val CONSTANT_ID = "constant_id"

    /** The insights period last picked (a DashBoardFilterEnums key); the screens open on the last month. */
    var SELECTED_DAYS_FILTER = "one month"
}
