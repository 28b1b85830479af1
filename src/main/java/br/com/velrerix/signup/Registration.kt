/*
 * Holds the name, cellphone and email entered for a registration.
 */
package br.com.velrerix.signup

data class Registration(val name: String, val cellphone: String, val email: String) {
    override fun toString(): String = "AcceptJesus(name=$name, cellphone=$cellphone, email=$email)"
}
