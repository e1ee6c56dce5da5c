package com.example.android.app.ui.menu.settings

import app.support.EventStream
import com.example.app.core.domain.login.LoginRepository

/**
 * The account menu's settings controller; domainModule builds it from the session and the app's event stream, and
 * no screen in the tree asks for it yet.
 */
class SettingsController(
    private val loginRepository: LoginRepository,
    private val eventBus: EventStream
)
