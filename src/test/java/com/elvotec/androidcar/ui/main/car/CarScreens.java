package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.JobTest;

import java.util.Map;

/** The car screens' tests: what a car on overtime needs. */
abstract class CarScreens extends JobTest {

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
}
