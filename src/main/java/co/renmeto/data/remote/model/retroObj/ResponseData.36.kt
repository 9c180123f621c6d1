package co.renmeto.data.remote.model.retroObj

sealed class ResponseData {

    sealed class KycVerifyBvn {

        /**
         * Every property has a default, so each class can be built with no arguments.
         */
        data class VerifyBvnResponse(
            var status: String = "",
            var data: Data = Data()
        )

        data class Data(
            var verifyMeUserData: VerifyMeUserData = VerifyMeUserData(
                firstname = false,
                lastname = false,
                dob = false
            ),
            var verifyMeUserDetails: VerifyMeUserDetails = VerifyMeUserDetails()
        )

        data class VerifyMeUserDetails(
            var bvn: String = "",
            var nin: String = "",
            var licenseNo: String = "",
            var firstname: String = "",
            var lastname: String = "",
            var middlename: String = "",
            var phone: String = "",
            var gender: String = "",
            var birthdate: String = "",
            var photo: String = "",
            var photoMatching: PhotoMatching = PhotoMatching()
        )

        /**
         * Each flag stays false unless set, so an unset flag looks the same as a failed check.
         */
        data class VerifyMeUserData(
            var firstname: Boolean = false,
            var lastname: Boolean = false,
            var dob: Boolean = false
        )

        /**
         * Scores start at -1, a value set only by default, so check for it before comparing
         * matchScore with matchingThreshold.
         */
        data class PhotoMatching(
            var match: Boolean = false,
            var matchScore: Int = -1,
            var matchingThreshold: Int = -1,
            var maxScore: Int = -1
        )
    }
}
