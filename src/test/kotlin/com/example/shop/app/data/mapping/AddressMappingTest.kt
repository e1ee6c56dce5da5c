package com.example.shop.app.data.mapping

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The address forms and cart recipients name a country by its ISO code and a location type by its
 * id, on the app's own Koin graph: three-letter codes before two-letter ones, location names in any case.
 */
@RunWith(RobolectricTestRunner::class)
class AddressMappingTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun countriesAreFoundByEitherIsoCode() {
        assertEquals("United States", CountryDetailRepository.getCountryDetail("USA")?.name)
        assertEquals("Canada", CountryDetailRepository.getCountryDetail("CA")?.name)
        assertEquals("Canada", CountryDetailRepository.getCountryName("CAN"))
        assertNull(CountryDetailRepository.getCountryDetail("ZZZ"))
        assertNull(CountryDetailRepository.getCountryName(" "))
        assertEquals("USA", CountryDetailRepository.getCountry3LetterIsoCodeByCountryName("United States"))
    }

    @Test
    fun locationTypesMapBetweenIdAndName() {
        assertEquals("Hospital", LocationTypeMapper.getLocationTypeDisplayName(4))
        assertNull(LocationTypeMapper.getLocationTypeDisplayName(null))
        assertEquals(2, LocationTypeMapper.getLocationTypeIdUsingLocationDisplayName("business"))
        // An unknown name falls back to the first type, a residence.
        assertEquals(1, LocationTypeMapper.getLocationTypeIdUsingLocationDisplayName("Moon base"))
    }
}
