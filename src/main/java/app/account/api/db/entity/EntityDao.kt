/*
 * Data-access contract for Entity subtypes; only upsert has a body, and it hands this DAO's insert
 * and update to EntityUpserter.
 */
package app.account.api.db.entity

interface EntityDao<in E: Entity> {
  fun upsert(entity: E): Long =
    EntityUpserter.upsert(entity, this::insert, this::update)
  fun upsertAll(entities: List<E>)
  fun insert(entity: E): Long
  fun insert(entities: List<E>)
  fun update(entity: E)
  fun deleteEntity(entity: E)
}
