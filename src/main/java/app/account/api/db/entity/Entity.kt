/*
 * Gives each stored record a Long id, the type that EntityDao accepts.
 */
package app.account.api.db.entity

interface Entity {
  val id: Long
}
