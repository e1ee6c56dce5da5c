/*
 * Adds default batch writes for entity DAOs backed by a UserProfileDatabase, and runs each batch
 * inside one transaction.
 */
package app.db.sqldelight.userprofile

import app.account.api.db.entity.Entity
import app.account.api.db.entity.EntityDao
import app.mobile.client.shared.db.UserProfileDatabase

public interface UserProfileDao<E: Entity>: EntityDao<E> {

  public val db: UserProfileDatabase

  override fun upsertAll(entities: List<E>) {
    db.transaction {
      entities.forEach {
        upsert(it)
      }
    }
  }

  override fun insert(entities: List<E>) {
    db.transaction {
      entities.forEach {
        // This calls the single-entity insert overload, not this list version.
        insert(it)
      }
    }
  }
}
