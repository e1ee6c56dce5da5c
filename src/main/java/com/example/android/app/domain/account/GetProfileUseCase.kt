package com.example.android.app.domain.account

import com.example.app.core.data.repository.profile.ProfileRepository

/** The account's profile use case; domainModule builds it, and no screen in the tree asks for it yet. */
class GetProfileUseCase(private val profileRepository: ProfileRepository)
