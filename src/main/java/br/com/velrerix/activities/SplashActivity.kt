/*
 * Launch screen whose behaviour comes entirely from BaseSplashActivity; it adds nothing.
 */
package br.com.velrerix.activities

import br.com.velrerix.presentation.base.activity.BaseSplashActivity

class SplashActivity : BaseSplashActivity()
