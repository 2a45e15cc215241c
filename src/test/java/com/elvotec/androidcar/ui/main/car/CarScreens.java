package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.JobTest;

import apistub.ApiServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;

/** The car screens' tests: each starts from the server's seed data (the server lives per class). */
abstract class CarScreens extends JobTest {
    private static ApiServer seeded;
    private static final Map<String, List<Map<String, Object>>> seed = new LinkedHashMap<>();

    @Before
    public void restoreSeed() {
        if (seeded != server) {
            seeded = server;
            seed.clear();
            server.tables().forEach((name, rows) -> seed.put(name, copy(rows)));
        } else {
            seed.forEach((name, rows) -> {
                table(name).clear();
                table(name).addAll(copy(rows));
            });
        }
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        rows.forEach(r -> out.add(new LinkedHashMap<>(r)));
        return out;
    }

    /**
     * A car on overtime: zhanggz asks for overtime on task_car 1, lishy approves it (a type-1
     * task_car waiting to enter) and its driver enters (status 1, set here: the driver's side).
     * zhanggz stays logged in. Returns the new task_car's id.
     */
    static int overtimeCarAtWork() {
        String reviewer = loginAs("lishy", "654321").getToken();
        String owner = loginAs("zhanggz", "123456").getToken();
        String task = api().overtimeTaskContent(owner, 1, "2小时,30分钟", "夜间加班清运").blockingFirst().getData();
        api().verifyTask(reviewer, Integer.parseInt(task), 1, "").blockingFirst();
        Map<String, Object> car = table("task_cars").get(table("task_cars").size() - 1);
        car.put("status", 1);
        car.put("jinchang_time", "2026-12-18 19:00");
        return (Integer) car.get("id");
    }

    /** The task_cars row with this id. */
    static Map<String, Object> taskCar(int id) {
        return table("task_cars").stream().filter(r -> ((Number) r.get("id")).intValue() == id).findFirst().orElse(null);
    }
}
