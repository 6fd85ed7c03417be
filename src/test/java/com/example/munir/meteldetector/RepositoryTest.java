/*
 * Exercises the Repository singleton against a database opened on the Robolectric application in
 * setUp. One test saves single and listed blocks, counts them, lists them in id order, finds by
 * name, updates and deletes. The other checks find on duplicate, missing and null names, and that
 * saving with an existing id replaces that row.
 */
package com.example.munir.meteldetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private final Repository repository = Repository.INSTANCE;

    @Before
    public void setUp() {
        repository.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Passing id 0 lets Room generate the id, so three saves in a row get 1, 2 and 3.
     */
    private static BlockModel block(int id, String name, String date) {
        BlockModel block = new BlockModel();
        block.setId(id);
        block.setName(name);
        block.setDate(date);
        return block;
    }

    @Test
    public void savesListsCountsFindsUpdatesAndDeletesBlocks() {
        repository.saveTrack(block(0, "gold", "2026-01-01"));
        repository.saveTrack(Arrays.asList(block(0, "iron", "2026-01-02"), block(0, "copper", "2026-01-03")));
        assertEquals(3, repository.countTrackInfos());
        List<BlockModel> all = repository.findAll();
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(all.get(0).getId(), all.get(1).getId(), all.get(2).getId()));

        BlockModel iron = repository.find("iron");
        assertEquals(2, iron.getId());
        assertEquals("2026-01-02", iron.getDate());
        iron.setDate("2026-02-02");
        repository.updateTrack(iron);
        assertEquals("2026-02-02", repository.find("iron").getDate());

        repository.deleteTrack(iron);
        assertNull(repository.find("iron"));
        assertEquals(2, repository.countTrackInfos());
    }

    @Test
    public void findReturnsTheFirstMatchOrNullAndSavingAnExistingIdReplacesIt() {
        // Both rows share a name and find returns the earlier one; an unknown name or null finds
        // nothing.
        repository.saveTrack(Arrays.asList(block(0, "coin", "first"), block(0, "coin", "second")));
        assertEquals("first", repository.find("coin").getDate());
        assertNull(repository.find("ring"));
        assertNull(repository.find(null));

        // Id 1 already holds the first coin, so this save replaces that row: the count stays 2,
        // and row 1 now has the name ring and a null date.
        repository.saveTrack(block(1, "ring", null));
        assertEquals(2, repository.countTrackInfos());
        assertEquals("ring", repository.findAll().get(0).getName());
        assertNull(repository.findAll().get(0).getDate());
    }
}
